/*
 * Builds one SmallRyeConfig on the first call to ensureInitialized, registers it with Quarkus and
 * with MicroProfile Config, and fills each root's fields by reflection. root derives a property
 * prefix. group walks the fields and names each property from @ConfigItem. value reads a property
 * and recurses for groups, maps, optionals and collections. convert picks the converter. Every
 * root is created and filled on the first call only; later calls return at once.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots that the startup tasks read, under the names they read them. Each root is filled from its
 * {@code @ConfigItem} names and defaults, then from {@code application.properties}, system properties and the
 * environment.
 */
public final class Config {
    public static io.quarkus.runtime.LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static org.jboss.pnc.logging.kafka.KafkaLogConfig KafkaLogConfig;
    public static io.quarkus.logging.json.runtime.JsonLogConfig JsonLogConfig_2;
    public static io.quarkus.scheduler.runtime.SchedulerConfig SchedulerConfig;
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static io.quarkus.undertow.runtime.ServletRuntimeConfig ServletRuntimeConfig_2;
    public static io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2;
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static io.quarkus.runtime.logging.LogConfig LogConfig;
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;

    /**
     * Stays null until the first ensureInitialized; it doubles as the "already done" flag.
     */
    private static SmallRyeConfig config;

    /**
     * The method is synchronized and guarded by the null check, so concurrent first callers build
     * the config only once.
     */
    public static synchronized void ensureInitialized() {
        if (config != null) {
            return;
        }
        config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        QuarkusConfigFactory.setConfig(config);
        // Registered against the context class loader, so ConfigProvider.getConfig() called from
        // that loader returns this instance.
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());

        // its defaults are expressions of the build machine's locale
        LocalesBuildTimeConfig = new io.quarkus.runtime.LocalesBuildTimeConfig();
        // Without quarkus.default-locale, the JVM default locale is used, and the locale set holds
        // only that one locale.
        LocalesBuildTimeConfig.defaultLocale = config.getOptionalValue("quarkus.default-locale", Locale.class)
                .orElse(Locale.getDefault());
        LocalesBuildTimeConfig.locales = Set.of(LocalesBuildTimeConfig.defaultLocale);
        HibernateValidatorBuildTimeConfig = root(new io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig());
        KafkaLogConfig = root(new org.jboss.pnc.logging.kafka.KafkaLogConfig());
        JsonLogConfig_2 = root(new io.quarkus.logging.json.runtime.JsonLogConfig());
        SchedulerConfig = root(new io.quarkus.scheduler.runtime.SchedulerConfig());
        ShutdownConfig = root(new io.quarkus.runtime.shutdown.ShutdownConfig());
        HttpBuildTimeConfig = root(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
        HttpConfiguration_2 = root(new io.quarkus.vertx.http.runtime.HttpConfiguration());
        if (HttpConfiguration_2.host == null) {
            // the build step that would set this default listens on all interfaces in normal mode
            HttpConfiguration_2.host = "0.0.0.0";
        }
        LiveReloadConfig_2 = root(new io.quarkus.runtime.LiveReloadConfig());
        ServletRuntimeConfig_2 = root(new io.quarkus.undertow.runtime.ServletRuntimeConfig());
        SwaggerUiRuntimeConfig_2 = root(new io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig());
        VertxConfiguration = root(new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
        ThreadPoolConfig = root(new io.quarkus.runtime.ThreadPoolConfig());
        LogConfig = root(new io.quarkus.runtime.logging.LogConfig());
        LogBuildTimeConfig = root(new io.quarkus.runtime.logging.LogBuildTimeConfig());
        ConsoleRuntimeConfig = root(new io.quarkus.runtime.console.ConsoleRuntimeConfig());
        OpenApiRuntimeConfig = root(new io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig());
    }

    private static <T> T root(T root) {
        // When the root name is the hyphenated marker, it comes from the class name. For example,
        // FooBarRuntimeConfig loses "RuntimeConfig", giving FooBar, then foo-bar, then the prefix
        // "quarkus.foo-bar".
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(root.getClass().getSimpleName()
                    .replaceAll("(BuildTime|Runtime|RunTime)?(Config|Configuration)$", ""));
        }
        group("quarkus." + name, root);
        return root;
    }

    private static void group(String prefix, Object group) {
        for (Field field : group.getClass().getDeclaredFields()) {
            // Static and final fields are never read from configuration.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            // A field without @ConfigItem is named like one with a hyphenated name.
            String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
            if (name.equals(ConfigItem.PARENT)) {
                // PARENT gives the field the prefix itself as its property name; under
                // "quarkus.http" it reads "quarkus.http".
                name = prefix;
            } else if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                name = prefix + "." + hyphenate(field.getName());
            } else if (name.equals(ConfigItem.ELEMENT_NAME)) {
                name = prefix + "." + field.getName();
            } else {
                name = prefix + "." + name;
            }
            ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
            try {
                field.setAccessible(true);
                // The generic type is passed on, so the element types of Optional, collections and
                // maps are known.
                field.set(group, value(name, field.getGenericType(),
                        item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(),
                        convertWith == null ? null : convertWith.value()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot set " + name, e);
            }
        }
    }

    private static Object value(String name, Type type, String defaultValue, Class<? extends Converter<?>> converter)
            throws ReflectiveOperationException {
        // For a Map the argument is the value type, such as Integer in Map<String, Integer>,
        // because keys are always String; for other types it is the first type argument.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type argument = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[raw == Map.class ? 1 : 0]
                : null;
        // A group is created with its no-arg constructor and filled recursively with this name as
        // prefix; groups take no default.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object group = constructor.newInstance();
            group(name, group);
            return group;
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            // Scans every property name under name + "." and takes the next segment as the key, or
            // a quoted segment whole. For name "quarkus.log.category", the property
            // quarkus.log.category."io.x".level gives the key "io.x" in quotes and the map key
            // io.x. Its value is then read under quarkus.log.category."io.x".
            for (String property : config.getPropertyNames()) {
                if (property.startsWith(name + ".")) {
                    String rest = property.substring(name.length() + 1);
                    String key = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                    String mapKey = key.replace("\"", "");
                    // Only the first property under a key builds the entry, since the value call
                    // already reads everything under that key. Map values take no default.
                    if (!map.containsKey(mapKey)) {
                        map.put(mapKey, value(name + "." + key, argument, ConfigItem.NO_DEFAULT, converter));
                    }
                }
            }
            return map;
        }
        // Falls back to the default, but NO_DEFAULT or an empty default gives null.
        String value = config.getOptionalValue(name, String.class)
                .orElse(ConfigItem.NO_DEFAULT.equals(defaultValue) || defaultValue.isEmpty() ? null : defaultValue);
        if (raw == Optional.class) {
            // A non-null string is converted by the inner type, with the string passed as the
            // default.
            return value == null ? Optional.empty() : Optional.of(value(name, argument, value, converter));
        } else if (raw == OptionalInt.class) {
            // These are parsed directly; a non-numeric value throws NumberFormatException.
            return value == null ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value));
        } else if (raw == OptionalLong.class) {
            return value == null ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(value));
        } else if (Collection.class.isAssignableFrom(raw)) {
            Collection<Object> values = raw == Set.class ? new LinkedHashSet<>() : new ArrayList<>();
            for (String element : value == null ? new String[0] : value.split(",")) {
                values.add(convert(element.trim(), (Class<?>) argument, converter));
            }
            return values;
        } else if (value == null) {
            // When unset, boolean is false, other primitives are converted from "0" (int 0, for
            // example), and reference types are null.
            return raw == boolean.class ? false : raw.isPrimitive() ? convert("0", raw, null) : null;
        }
        return convert(value, raw, converter);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(String value, Class<?> type, Class<? extends Converter<?>> converter)
            throws ReflectiveOperationException {
        // The order is: an explicit converter class, instantiated afresh for each conversion; then
        // enums, through HyphenateEnumConverter; then SmallRye's converter for the boxed type.
        if (converter != null) {
            Constructor<? extends Converter<?>> constructor = converter.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance().convert(value);
        } else if (type.isEnum()) {
            return new HyphenateEnumConverter(type).convert(value);
        }
        return config.requireConverter((Class) (type.isPrimitive() ? boxed(type) : type)).convert(value);
    }

    private static Class<?> boxed(Class<?> primitive) {
        // wrap maps a primitive to its wrapper class, for example int to Integer.
        return java.lang.invoke.MethodType.methodType(primitive).wrap().returnType();
    }

    private static String hyphenate(String name) {
        // Puts a dash before each capital that has a character both before and after it, then
        // lowercases with ROOT so the default locale cannot change letters. For example,
        // maxBodySize gives max-body-size, while a final capital gets no dash, so portX gives
        // portx.
        return name.replaceAll("(?<=.)([A-Z])(?=.)", "-$1").toLowerCase(Locale.ROOT);
    }
}
