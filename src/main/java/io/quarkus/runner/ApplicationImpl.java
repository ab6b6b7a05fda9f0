/*
 * The static initializer runs once per class loading. It sets the logging manager property, fills
 * Config, creates the shared STARTUP_CONTEXT and runs the static-init tasks. doStart runs the
 * run-time tasks in a fixed order on that same context, because later tasks read values that
 * earlier ones stored under string keys. doStop closes the context. A failure at either stage
 * closes the context and rethrows the failure wrapped in a RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Runs the startup tasks: the static-init ones once per class loader, the runtime ones on each start.
 */
public class ApplicationImpl extends Application {
    static final org.jboss.logging.Logger LOG;
    public static final StartupContext STARTUP_CONTEXT;

    static {
        // java.util.logging reads this property once, when its LogManager first loads, so the
        // property must be set before any logging, including creating LOG.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        // Runs before any task, because the tasks read Config's static fields and would see null
        // otherwise.
        Config.ensureInitialized();
        LOG = org.jboss.logging.Logger.getLogger("io.quarkus.application");
        STARTUP_CONTEXT = new StartupContext();
        try {
            // Order matters here: ioThreadDetector stores "proxykey3" before blockingOP reads it.
            run(new HibernateValidatorProcessor$registerAdditionalBeans1546186032(),
                    new VertxCoreProcessor$ioThreadDetector1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new SmallRyeHealthProcessor$build1059522731(),
                    new SmallRyeContextPropagationProcessor$buildStatic850855720(),
                    new UndertowBuildStep$servletContextBean1962634234(),
                    new HibernateValidatorProcessor$build539888978(),
                    new SyntheticBeansProcessor$initStatic1190120725(),
                    new ArcProcessor$generateResources1325531031(),
                    new SmallRyeMetricsProcessor$build1733216629(),
                    new SmallRyeMetricsProcessor$createRoute1606649290(),
                    new UndertowBuildStep$build955877346());
        } catch (Throwable t) {
            // Closes the context so that whatever was registered with it so far is released. After
            // this exception the JVM refuses further use of ApplicationImpl in this class loader.
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Tasks run in argument order on the calling thread, and the first one that throws stops the
     * rest.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        // The arguments are stored before any run-time task runs, so those tasks can read them.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            // The order carries the key dependencies: thread factory ("proxykey44") and context
            // handler ("proxykey20") come before the executor ("proxykey46"). The executor comes
            // before the Vert.x build and context propagation tasks. The formatter and handler
            // tasks come before setupLoggingRuntimeInit, and openSocket comes last.
            run(new VertxCoreProcessor$eventLoopCount1012482323(),
                    new SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083(),
                    new VertxHttpProcessor$cors1355075351(),
                    new HttpSecurityProcessor$initBasicAuth1881575400(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$createVertxContextHandlers784870001(),
                    new LoggingJsonProcessor$setUpConsoleFormatter2013017725(),
                    new LoggingJsonProcessor$setUpFileFormatter1833737659(),
                    new KafkaLogHandlerProcessor$build797213550(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new VertxCoreProcessor$build1776260624(),
                    new MutinyProcessor$runtimeInit866247078(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit637325110(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new SmallRyeOpenApiProcessor$handler839556836(),
                    new SwaggerUiProcessor$registerSwaggerUiHandler1166208104(),
                    new VertxProcessor$build609260703(),
                    new SchedulerProcessor$build265248617(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new UndertowBuildStep$boot761526869(),
                    new VertxHttpProcessor$initializeRouter1092737031(),
                    new VertxHttpProcessor$finalizeRouter1136011590(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420(),
                    new LifecycleEventsBuildStep$startupEvent1144526294(),
                    new VertxHttpProcessor$openSocket1866188241());
            // getValue throws if quarkus.application.version is unset, so a missing version
            // reaches the catch below and fails the start.
            LOG.infof("%s %s started. Listening on: http://%s:%d", getName(),
                    org.eclipse.microprofile.config.ConfigProvider.getConfig().getValue("quarkus.application.version", String.class),
                    Config.HttpConfiguration_2.host, Config.HttpConfiguration_2.port);
        } catch (Throwable t) {
            // Unlike the static initializer, this stage logs the failure before rethrowing it.
            LOG.error("Failed to start application", t);
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // getValue throws if quarkus.application.name is unset.
        return org.eclipse.microprofile.config.ConfigProvider.getConfig().getValue("quarkus.application.name", String.class);
    }
}
