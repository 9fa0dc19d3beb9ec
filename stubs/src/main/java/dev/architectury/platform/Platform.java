// Stand-in for Architectury's platform: the game folder is the working directory.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    private Platform() {
    }

    public static Path getGameFolder() {
        return Path.of("").toAbsolutePath();
    }

    public static Path getConfigFolder() {
        return getGameFolder().resolve("config");
    }
}
