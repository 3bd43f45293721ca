package obnolin;

/**
 * Edit > Load New License.
 */
public class LicenseLoader {

    public static void load() {
    }
}
