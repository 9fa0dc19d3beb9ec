// Stand-in for Fabric Loader: a Java agent that boots Mixin and applies the mixin configs named in fabric.mod.json files.
package net.fabricmc.loader.stub;

import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import com.google.gson.JsonObject;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class LoaderAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "net/fabricmc/loader/stub/"};

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("server".equals(args) ? Side.SERVER : Side.CLIENT);
        for (JsonObject mod : Launcher.mods()) {
            // An object entry's environment key is ignored in this stub, so every config is added
            // on both sides, while Fabric Loader skips a config marked for the other side.
            for (String config : Launcher.strings(mod, "mixins", "config")) {
                if (ClassLoader.getSystemResource(config) == null) {
                    throw new IllegalStateException("Mixin config not found on the class path: " + config);
                }
                Mixins.addConfiguration(config);
            }
        }
        MixinServiceStub.phases.accept(Phase.INIT);
        MixinServiceStub.phases.accept(Phase.DEFAULT);
        IMixinTransformer transformer = MixinServiceStub.factory.createTransformer();
        PrintStream err = System.err;
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || skipped(name)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    t.printStackTrace(err);
                    err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
