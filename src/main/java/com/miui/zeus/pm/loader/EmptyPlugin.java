/*
 * Package-private class with no members.
 */
package com.miui.zeus.pm.loader;

class EmptyPlugin {
}
