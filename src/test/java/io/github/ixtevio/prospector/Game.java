package io.github.ixtevio.prospector;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * A game session started as the README starts it: the launcher in a child JVM on this module's
 * class path, with its own game folder.
 */
public final class Game implements AutoCloseable {
    private final Path config;
    private final Process process;
    private final BufferedReader output;
    private final Writer input;

    /**
     * The config file holds the given lines, if any, before the game starts.
     */
    public Game(Path gameDir, String... configLines) throws IOException {
        config = gameDir.resolve("config/prospector-server.toml");
        if (configLines.length > 0) {
            Files.createDirectories(config.getParent());
            Files.write(config, List.of(configLines));
        }
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "launcher.Launcher", gameDir.toString())
                .redirectErrorStream(true).start();
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
        input = new OutputStreamWriter(process.getOutputStream(), UTF_8);
    }

    /**
     * Sends the verbs and returns all that was printed since the last call, up to their end.
     */
    public String run(String... verbs) throws IOException {
        for (String verb : verbs) input.write(verb + "\n");
        input.write("tick 0\n");
        input.flush();
        StringBuilder out = new StringBuilder();
        for (String line = output.readLine(); line != null && !line.equals("> tick 0"); line = output.readLine()) {
            out.append(line).append('\n');
        }
        return out.toString();
    }

    public String config() throws IOException {
        return Files.readString(config);
    }

    /**
     * Sets one key of the config file, as a user edits it.
     */
    public void set(String key, String value) throws IOException {
        Files.writeString(config, config().replaceAll("(?m)^" + key + " = .*$", key + " = " + value));
    }

    @Override
    public void close() throws Exception {
        input.close();
        process.waitFor();
    }
}
