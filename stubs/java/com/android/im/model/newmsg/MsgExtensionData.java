/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

import java.io.Serializable;

/** Base of the typed payloads a message carries beside its text. */
public class MsgExtensionData implements Serializable {
}
