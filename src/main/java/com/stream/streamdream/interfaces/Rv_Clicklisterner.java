/*
 * Lets the grid adapter pass a tapped item's position to its host.
 */
package com.stream.streamdream.interfaces;

public interface Rv_Clicklisterner {
    void onItemClicked(int position);
}
