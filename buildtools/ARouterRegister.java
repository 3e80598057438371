/*
 * Rewrites LogisticsCenter.class so that its loadRouterMap registers the generated ARouter route
 * classes. The route names come from listing the routes folder and are sorted. ASM then copies the
 * class, and in loadRouterMap only it inserts an LDC of each name plus a static register(String)
 * call before every RETURN. If loadRouterMap already holds any LDC, the rewritten bytes are
 * dropped and the file is left as it was, so running the step again changes nothing.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Build step standing in for ARouter's Gradle register plugin: makes
 * LogisticsCenter.loadRouterMap() call register("...") for each ARouter$$Root$$*, ARouter$$Providers$$*
 * and ARouter$$Interceptors$$* class under the given classes folder. Usage: ARouterRegister CLASSES_DIR
 */
public class ARouterRegister {
    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        Path center = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        List<String> routes;
        try (Stream<Path> files = Files.list(classes.resolve("com/alibaba/android/arouter/routes"))) {
            // For example, ARouter$$Root$$app.class loses its 6-character ".class" and becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app. A file name with a further
            // "$", such as an inner class, fails the [^$]+ part and is skipped.
            routes = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
                    .sorted().collect(Collectors.toList());
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // Flag 0 makes ASM compute neither stack sizes nor frames, which is why the visitMaxs
        // override below raises the stack size itself.
        ClassWriter writer = new ClassWriter(reader, 0);
        boolean[] done = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitLdcInsn(Object value) {
                        done[0] = true; // already registered by an earlier run
                        super.visitLdcInsn(value);
                    }

                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN && !done[0]) {
                            for (String route : routes) {
                                // These calls go straight to super and bypass the visitLdcInsn
                                // override, so the inserted constants never set done.
                                super.visitLdcInsn(route);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC,
                                        "com/alibaba/android/arouter/core/LogisticsCenter", "register",
                                        "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int stack, int locals) {
                        // Each inserted LDC pushes one String that register then pops, so the
                        // method needs a stack depth of at least 1.
                        super.visitMaxs(Math.max(stack, 1), locals);
                    }
                };
            }
        }, 0);
        if (!done[0]) Files.write(center, writer.toByteArray());
        System.out.println("ARouter routes registered: " + routes);
    }
}
