/*
 * Stores under proxykey22 the config-support supplier the recorder builds with its flag set to
 * true. The static synthetic-bean task reads proxykey22 and registers it as a bean, so this task
 * has to run before that one.
 */
package io.quarkus.deployment.steps;

public class HibernateValidatorProcessor$registerAdditionalBeans1546186032
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey22",
                (new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder())
                        .resteasyConfigSupportSupplier(true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
