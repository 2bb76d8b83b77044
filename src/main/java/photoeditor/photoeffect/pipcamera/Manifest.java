/*
 * Exposes a single permission name string as a constant, nested under a permission class.
 */
package photoeditor.photoeffect.pipcamera;

public final class Manifest { 
    public static final class permission { 
        public static final String C2D_MESSAGE = "photoeditor.photoeffect.pipcamera.permission.C2D_MESSAGE";
    } 
}
