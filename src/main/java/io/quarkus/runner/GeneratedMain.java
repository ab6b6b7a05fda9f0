package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;
import sun.misc.Signal;

public class GeneratedMain {
    public static void main(String[] args) {
        // SIGTERM asks the application to stop, so the shutdown tasks run and the process exits with 0
        Signal.handle(new Signal("TERM"), signal -> Quarkus.asyncExit());
        Quarkus.run(args);
    }
}
