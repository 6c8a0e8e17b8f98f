package androidx.navigation;

import android.os.Bundle;

/** Stand-in for androidx.navigation (Google's Maven only): an action id with its arguments. */
public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
