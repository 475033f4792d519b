/*
 * A content observer that reports every change to its client as the stored identifier id and key.
 * If no client is set, it logs an error.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    public String mIdentifierKey;
    public int mIdentifierId;
    public IdentifierClient mIdentifierIdClient;

    public IdentifierObserver(IdentifierClient identifierIdClient, int identifierId, String identifierKey) {
        // With a null Handler, onChange is not posted to a chosen handler's thread.
        super(null);
        mIdentifierIdClient = identifierIdClient;
        mIdentifierId = identifierId;
        mIdentifierKey = identifierKey;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (mIdentifierIdClient != null) {
            mIdentifierIdClient.onIdentifierChanged(mIdentifierId, mIdentifierKey);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
