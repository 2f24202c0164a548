/*
 * Gives native pointers a distinct JNA type for use in native call signatures.
 */
package app.pointer;

import com.sun.jna.PointerType;

public class NativeHandle extends PointerType {

    public static int handleSize;
}
