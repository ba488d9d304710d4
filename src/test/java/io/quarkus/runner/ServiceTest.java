/*
 * Runs the service the way a user would. The 404 check uses the in-JVM service from Service.start.
 * The shutdown and database-failure checks start GeneratedMain from target/classes and target/lib
 * in a separate process on port 8090. That process's merged output is read line by line until a
 * marker line appears. A forced kill one minute after launch ends the stream, so a marker that
 * never comes fails the test instead of hanging it.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Start, stop and the log, the way a user runs the service. */
class ServiceTest {

    @Test
    void startsAndAnswersUnknownPathsWith404() throws Exception {
        Service.start();
        // With a valid token, an unknown path gets 404 rather than 401.
        assertEquals(404, Service.call("/does-not-exist", null).statusCode());
    }

    @Test
    void stopsOnSigtermRunningTheShutdownTasks() throws Exception {
        Process process = launch(System.getenv("QUARKUS_DATASOURCE_JDBC_URL"));
        BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
        readUntil(output, "Listening on: http://0.0.0.0:8090");
        // Process.destroy asks for a normal termination, unlike destroyForcibly, so the shutdown
        // tasks get a chance to run and log.
        process.toHandle().destroy();
        String log = readUntil(output, "stopped in");
        // The process gets up to 30 seconds to exit, and the log so far is the failure message.
        assertTrue(process.waitFor(30, TimeUnit.SECONDS), log);
        assertTrue(log.contains("Stopping BeanContainer") && log.contains("explainability-service stopped in"), log);
    }

    @Test
    void reportsAnUnreachableDatabaseInTheLog() throws Exception {
        // Hibernate asks the database for its metadata at startup.
        Process process = launch("jdbc:postgresql://localhost:1/service");
        try {
            String log = readUntil(new BufferedReader(new InputStreamReader(process.getInputStream())),
                    "Connection to localhost:1 refused");
            // The refused connection must appear at WARN level. The process keeps running, so the
            // finally block kills it and waits.
            assertTrue(log.contains("WARN"), log);
        } finally {
            process.destroyForcibly().waitFor();
        }
    }

    /** Starts the built service in a process of its own on port 8090. */
    private static Process launch(String databaseUrl) throws Exception {
        // The path separator follows the platform, and stderr is merged into stdout so log lines
        // from either stream reach the reader.
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                "target/classes" + File.pathSeparator + "target/lib/*", "-Dquarkus.http.port=8090",
                "io.quarkus.runner.GeneratedMain").redirectErrorStream(true);
        // The environment variable sets the datasource URL, so each launch can point at a real or
        // an unreachable database.
        builder.environment().put("QUARKUS_DATASOURCE_JDBC_URL", databaseUrl);
        Process process = builder.start();
        // Ends the output, and so a wait for a line that never comes, after a minute.
        CompletableFuture.runAsync(process::destroyForcibly, CompletableFuture.delayedExecutor(60, TimeUnit.SECONDS));
        return process;
    }

    /**
     * Returns every line read up to and including the first one that contains the text. If the
     * stream ends first, because the process exited or was killed, it fails with everything
     * collected so far.
     */
    private static String readUntil(BufferedReader reader, String text) throws Exception {
        StringBuilder log = new StringBuilder();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            log.append(line).append('\n');
            if (line.contains(text)) {
                return log.toString();
            }
        }
        throw new AssertionError("No \"" + text + "\" in:\n" + log);
    }
}
