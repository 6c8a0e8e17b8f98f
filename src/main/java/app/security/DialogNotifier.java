/*
 * Two callbacks that report a failure or a notice, each with a date.
 */
package app.security;

import java.util.Date;

public interface DialogNotifier {

    void showFailure(Object uiContext, Date expiryDate);

    void showNotice(Object uiContext, Date metaStamp);
}
