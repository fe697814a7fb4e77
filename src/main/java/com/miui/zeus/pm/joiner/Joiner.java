/*
 * Marker interface with no methods; JoinerRegistry registers and builds only classes bounded by
 * it.
 */
package com.miui.zeus.pm.joiner;

public interface Joiner {
}
