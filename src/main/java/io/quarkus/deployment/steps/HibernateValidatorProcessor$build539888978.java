/*
 * Builds the validator factory at startup and stores it under proxykey87, where the container task
 * reads it as its single listener, so this task must run first. It loads a fixed set of classes to
 * validate and names the constraint annotations in use. It passes both, with the locale and
 * validator config and the shared shutdown context, to the recorder. Any failure propagates
 * unchanged through rethrow$, including a ClassNotFoundException for a missing class.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$build539888978
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        try {
            io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder recorder = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
            java.util.Set classes = new java.util.HashSet();
            // Each class is loaded and initialized (second argument true) through the current
            // thread's context class loader. If any name can't be found, startup stops before the
            // factory is built.
            classes.add(Class.forName("org.jboss.pnc.api.deliverablesanalyzer.dto.FinderResult", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeService", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.api.deliverablesanalyzer.dto.Build", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.api.repositorydriver.dto.RepositoryArtifact", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.api.deliverablesanalyzer.dto.NPMArtifact", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.rest.ErrorMessage", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.api.deliverablesanalyzer.dto.Artifact", true,
                    Thread.currentThread().getContextClassLoader()));
            // java.util.Set is listed among the application types; since the collection is a
            // HashSet, adding any class twice has no effect.
            classes.add(Class.forName("java.util.Set", true, Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.deliverablesanalyzer.model.FinderStatus", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.api.deliverablesanalyzer.dto.MavenArtifact", true,
                    Thread.currentThread().getContextClassLoader()));
            classes.add(Class.forName("org.jboss.pnc.api.repositorydriver.dto.TargetRepository", true,
                    Thread.currentThread().getContextClassLoader()));

            // Constraint annotations are passed by fully qualified name as strings, so they are
            // not loaded here.
            java.util.Set constraints = new java.util.HashSet();
            constraints.add("javax.validation.constraints.PositiveOrZero");
            constraints.add("javax.validation.constraints.Positive");
            constraints.add("javax.validation.constraints.NotBlank");
            constraints.add("javax.validation.constraints.Pattern");
            constraints.add("javax.validation.constraints.NotNull");
            constraints.add("javax.validation.constraints.NotEmpty");

            io.quarkus.runtime.LocalesBuildTimeConfig localesConfig = io.quarkus.runtime.generated.Config.LocalesBuildTimeConfig;
            io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig validatorConfig = io.quarkus.runtime.generated.Config.HibernateValidatorBuildTimeConfig;
            // The two boolean arguments are positional and both false; their meaning depends on
            // the recorder's parameter order, so keep them in place.
            startupContext.putValue("proxykey87",
                    recorder.initializeValidatorFactory(
                            classes,
                            constraints,
                            false, false,
                            ((io.quarkus.runtime.ShutdownContext) startupContext
                                    .getValue("io.quarkus.runtime.ShutdownContext")),
                            localesConfig,
                            validatorConfig));
        } catch (Throwable undeclared) {
            // Rethrows the caught throwable as is rather than wrapping it, so callers see the
            // original exception type.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns a new empty array each call; deploy_0 receives it as param but does not read it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without having to declare it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(
            Throwable exception)
            throws T {
        throw (T) exception;
    }
}
