package com.lorrafen.sudoku;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import stubs.server.BackendServer;

/** Runs the backend stand-in on 127.0.0.1:18080, where the app's test hosts point, for one test class. */
public abstract class BackendRunning {
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(18080);
    }

    /**
     * Starts the stand-in, in place of startBackend, on a copy of its data whose config.json the edit
     * has rewritten.
     */
    static void startOnEditedConfig(UnaryOperator<String> edit) throws Exception {
        Path from = Paths.get(Files.isDirectory(Paths.get("stubs/server/data")) ? "stubs/server/data" : "../../stubs/server/data");
        Path data = Files.createTempDirectory("backend-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path config = data.resolve("config.json");
        String edited = edit.apply(new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
        Files.write(config, edited.getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", data.toString());
        backend = BackendServer.start(18080);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
