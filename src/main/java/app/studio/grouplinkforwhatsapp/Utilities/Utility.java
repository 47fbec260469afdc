/*
 * Holds one shared, mutable static counter that starts at zero.
 */
package app.studio.grouplinkforwhatsapp.Utilities;

public class Utility {

    public static int ratecnt = 0;

}
