package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/** Starts the service, as the main class that a Quarkus build generates does. */
public class GeneratedMain {

    public static void main(String... args) {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Quarkus.run(args);
    }
}
