package com.gardario.im.playlists.adapters;

public class ManagedPortalsAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
