package app.appcheck;

/** The body of AppApi's token request; no job in this build sends it. */
public class TokenRequest {
}
