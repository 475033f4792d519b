/*
 * Joins EventSource and ConnectListener and lets a caller supply the map from names to callback
 * lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public interface EventMappable extends EventSource, ConnectListener {

  void setEventMap(HashMap<String, ArrayList<EventCallback>> eventMap);
}
