/*
 * Supplies the ArC container with five singleton beans through getComponents, each backed by a
 * factory that runs on the bean's first lookup, when SingletonBean.get goes through the Singleton
 * context. The health reporter factory calls Arc.container(), so it only works once the container
 * is running. It fills the reporter's private check fields by reflection with container
 * selections, then calls postConstruct. RuntimeOpenApiDocument builds and serializes the OpenAPI
 * model once, in its constructor. ThreadCurrentVertxRequest keeps one routing context per thread.
 */
package io.quarkus.arc.setup;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;
import org.jboss.jandex.Indexer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.metrics.MetricsRequestHandler;
import io.smallrye.openapi.api.OpenApiConfig;
import io.smallrye.openapi.api.OpenApiConfigImpl;
import io.smallrye.openapi.api.OpenApiDocument;
import io.smallrye.openapi.runtime.OpenApiProcessor;
import io.smallrye.openapi.runtime.io.Format;
import io.smallrye.openapi.runtime.io.OpenApiSerializer;
import io.vertx.ext.web.RoutingContext;

/**
 * The beans that the framework's handlers and startup tasks look up, all singletons.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Beans given no qualifiers get @Default and @Any. ShutdownReadinessCheck instead gets
        // @Readiness and @Any, and it also lists HealthCheck among its types. That is what lets
        // the HealthCheck selections in healthReporter find it, both for the Readiness row and for
        // the @Any row.
        List<InjectableBean<?>> beans = List.of(
                new SingletonBean<>(MetricsRequestHandler.class, MetricsRequestHandler::new),
                new SingletonBean<>(SmallRyeHealthReporter.class, Default_ComponentsProvider::healthReporter),
                new SingletonBean<>(ShutdownReadinessCheck.class, ShutdownReadinessCheck::new, Set.of(Readiness.Literal.INSTANCE,
                        Any.Literal.INSTANCE), HealthCheck.class),
                new SingletonBean<>(OpenApiDocumentService.class, RuntimeOpenApiDocument::new),
                new SingletonBean<>(CurrentVertxRequest.class, ThreadCurrentVertxRequest::new));
        // Only the bean list has content; the other three arguments are an empty list, an empty
        // list and an empty map.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * Runs on the first lookup of SmallRyeHealthReporter, not at startup, so every health check
     * bean must be resolvable by then.
     */
    static SmallRyeHealthReporter healthReporter() {
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        ArcContainer container = Arc.container();
        // Each row holds the name of a synchronous field, the name of an asynchronous field and
        // the qualifier that selects beans for both. The last row uses @Any, so allHealthChecks
        // and allAsyncHealthChecks see every check whatever its qualifier.
        Object[][] checks = { { "livenessChecks", "asyncLivenessChecks", Liveness.Literal.INSTANCE },
                { "readinessChecks", "asyncReadinessChecks", Readiness.Literal.INSTANCE },
                { "wellnessChecks", "asyncWellnessChecks", Wellness.Literal.INSTANCE },
                { "startupChecks", "asyncStartupChecks", Startup.Literal.INSTANCE },
                { "allHealthChecks", "allAsyncHealthChecks", Any.Literal.INSTANCE } };
        // A field name missing from the reporter class makes getDeclaredField throw
        // NoSuchFieldException. It is wrapped in IllegalStateException, so the lookup of the
        // reporter bean fails instead of yielding a half-filled reporter.
        try {
            for (Object[] check : checks) {
                set(reporter, (String) check[0], container.select(HealthCheck.class, (Annotation) check[2]));
                set(reporter, (String) check[1], container.select(AsyncHealthCheck.class, (Annotation) check[2]));
            }
            set(reporter, "beanManager", container.beanManager());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // postConstruct runs only after all eleven fields are set, because nothing else injects
        // them.
        reporter.postConstruct();
        return reporter;
    }

    /**
     * Finds only fields declared on the target's own runtime class, not inherited ones.
     * setAccessible lifts the private access before the write.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * The OpenAPI document of the JAX-RS classes under {@code /api}, built when the bean is first looked up.
     */
    static class RuntimeOpenApiDocument extends OpenApiDocumentService {
        private final byte[] json;
        private final byte[] yaml;

        RuntimeOpenApiDocument() {
            super(null, ConfigProvider.getConfig());
            try {
                // Only the three listed classes are indexed, so a new resource class must be added
                // here to appear in the document.
                Indexer indexer = new Indexer();
                for (Class<?> c : List.of(org.jboss.pnc.deliverablesanalyzer.App.class,
                        org.jboss.pnc.deliverablesanalyzer.rest.AnalyzeResource.class,
                        org.jboss.pnc.deliverablesanalyzer.rest.VersionResource.class)) {
                    indexer.indexClass(c);
                }
                OpenApiConfig config = new OpenApiConfigImpl(ConfigProvider.getConfig());
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                // The document object is a shared INSTANCE. It is reset at both ends so that this
                // build neither sees an earlier model nor leaves its own behind.
                OpenApiDocument document = OpenApiDocument.INSTANCE;
                document.reset();
                document.config(config);
                // The steps run in a fixed order: config first, then the annotation model, then
                // the filter, then initialize. Both serializations read document.get() only after
                // initialize.
                document.modelFromAnnotations(OpenApiProcessor.modelFromAnnotations(config, loader, indexer.complete()));
                document.filter(OpenApiProcessor.getFilter(config, loader));
                document.initialize();
                // Both formats are serialized once, as UTF-8. The getters hand out these same
                // arrays on every call, so callers must not modify them.
                json = OpenApiSerializer.serialize(document.get(), Format.JSON).getBytes(StandardCharsets.UTF_8);
                yaml = OpenApiSerializer.serialize(document.get(), Format.YAML).getBytes(StandardCharsets.UTF_8);
                document.reset();
            } catch (IOException e) {
                // A serialization IOException fails the bean's creation as an
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public byte[] getJsonDocument() {
            return json;
        }

        @Override
        public byte[] getYamlDocument() {
            return yaml;
        }
    }

    /**
     * Request scoped in Quarkus: here the routing context of the request that the current thread serves.
     */
    static class ThreadCurrentVertxRequest extends CurrentVertxRequest {
        /**
         * There is one singleton instance, but each thread sees only the context it last set
         * itself. A thread that never called setCurrent gets null.
         */
        private final ThreadLocal<RoutingContext> current = new ThreadLocal<>();

        @Override
        public RoutingContext getCurrent() {
            return current.get();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            this.current.set(current);
            // Returns this so calls can be chained.
            return this;
        }
    }

    /**
     * Minimal singleton bean over a factory. Its identifier is the class name, so two beans of the
     * same class would share an identifier.
     */
    static class SingletonBean<T> implements InjectableBean<T> {
        private final Class<T> type;
        private final Supplier<? extends T> factory;
        private final Set<Annotation> qualifiers;
        private final Set<Type> types;

        SingletonBean(Class<T> type, Supplier<? extends T> factory) {
            this(type, factory, Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE));
        }

        SingletonBean(Class<T> type, Supplier<? extends T> factory, Set<Annotation> qualifiers, Type... supertypes) {
            this.type = type;
            this.factory = factory;
            this.qualifiers = qualifiers;
            // The types are the given supertypes plus the bean class plus Object, with duplicates
            // dropped by the set. For ShutdownReadinessCheck this gives {HealthCheck,
            // ShutdownReadinessCheck, Object}.
            this.types = new java.util.HashSet<>(List.of(supertypes));
            this.types.add(type);
            this.types.add(Object.class);
        }

        @Override
        public String getIdentifier() {
            return type.getName();
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Each call runs the factory again; get is the path that goes through the Singleton
            // context.
            return factory.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            // Hands this bean to the active Singleton context with a fresh creational context. The
            // context returns the instance it already holds, or calls create to make one.
            return Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
        }
    }
}
