/*
 * An empty fragment subclass with no views, state or behavior of its own.
 */
package com.renvoria.live.module.discovery;

import androidx.fragment.app.Fragment;

public class DiscoveryFragment extends Fragment {

}
