import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * Build step standing in for Jetifier on arouter-api: its classes call android.support.v4
 * (ActivityCompat, ActivityOptionsCompat, Fragment), which the build leaves out; they are pointed at
 * the androidx classes of the same members, as Jetifier rewrites them in a Gradle build.
 * Usage: ARouterJetify CLASSES_DIR
 */
public class ARouterJetify {
    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        SimpleRemapper remapper = new SimpleRemapper(Map.of(
                "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
                "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
                "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"));
        for (String name : new String[]{"launcher/_ARouter", "facade/Postcard"}) {
            Path file = classes.resolve("com/alibaba/android/arouter/" + name + ".class");
            // A missing class file makes readAllBytes throw, and the step fails.
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // With flags 0 nothing is recomputed. Renaming changes only type names, so the
            // existing max stack and locals still hold.
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            // Written over in place. A second run finds no android/support names left, so it
            // writes the same bytes.
            Files.write(file, writer.toByteArray());
        }
    }
}
