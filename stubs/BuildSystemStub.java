/*
 * Stand-in for the build system that the analysis asks which build made a file: a small HTTP server, not the real
 * build system. It indexes the files of one folder per build and answers
 * GET /artifacts?sha256=<hex> with a JSON array of the repository artifacts that have that SHA-256.
 *
 * Start: java stubs/BuildSystemStub.java <port> <buildId>=<folder> [<buildId>=<folder> ...]
 * A folder in Maven repository layout (group/dirs/artifact/version/file) gives Maven artifacts; an npm .tgz gives
 * an NPM artifact with the name and version of its package.json.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

public class BuildSystemStub {
    private static final Map<String, List<String>> BY_SHA256 = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (int i = 1; i < args.length; i++) {
            String buildId = args[i].substring(0, args[i].indexOf('='));
            Path folder = Path.of(args[i].substring(buildId.length() + 1));
            List<Path> files;
            try (Stream<Path> walk = Files.walk(folder)) {
                files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path file : files) {
                index(buildId, folder, file);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/artifacts", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String sha256 = query.startsWith("sha256=") ? query.substring(7).toLowerCase() : "";
            byte[] body = ("[" + String.join(",", BY_SHA256.getOrDefault(sha256, List.of())) + "]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Build system stand-in listening on port " + args[0] + " with " + BY_SHA256.size() + " files");
    }

    private static void index(String buildId, Path folder, Path file) throws Exception {
        byte[] content = Files.readAllBytes(file);
        String relative = folder.relativize(file).toString().replace('\\', '/');
        String name = file.getFileName().toString();
        String identifier;
        String type;
        if (name.endsWith(".tgz")) {
            String packageJson = packageJson(content);
            identifier = field(packageJson, "name") + ":" + field(packageJson, "version");
            type = "NPM";
        } else {
            String[] parts = relative.split("/");
            if (parts.length < 4) {
                return;
            }
            String artifactId = parts[parts.length - 3];
            String version = parts[parts.length - 2];
            String rest = name.substring(Math.min(name.length(), (artifactId + "-" + version).length()));
            String extension = name.substring(name.lastIndexOf('.') + 1);
            String classifier = rest.startsWith("-") ? rest.substring(1, rest.lastIndexOf('.')) : "";
            identifier = String.join(".", List.of(parts).subList(0, parts.length - 3)) + ":" + artifactId + ":"
                    + extension + ":" + version + (classifier.isEmpty() ? "" : ":" + classifier);
            type = "MAVEN";
        }
        String sha256 = hex("SHA-256", content);
        BY_SHA256.computeIfAbsent(sha256, key -> new ArrayList<>()).add(String.format(
                "{\"identifier\":\"%s\",\"md5\":\"%s\",\"sha1\":\"%s\",\"sha256\":\"%s\",\"size\":%d,"
                        + "\"buildId\":\"%s\",\"buildName\":\"%s\","
                        + "\"targetRepository\":{\"repositoryType\":\"%s\",\"path\":\"%s\"}}",
                identifier, hex("MD5", content), hex("SHA-1", content), sha256, content.length, buildId,
                folder.getFileName(), type, relative));
    }

    /** The package/package.json of an npm .tgz (a gzipped tar). */
    private static String packageJson(byte[] tgz) throws IOException {
        try (InputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(tgz))) {
            byte[] header = new byte[512];
            while (in.readNBytes(header, 0, 512) == 512 && header[0] != 0) {
                String entry = new String(header, 0, 100, StandardCharsets.UTF_8).trim().replace("\0", "");
                long size = Long.parseLong(new String(header, 124, 12, StandardCharsets.UTF_8).replace("\0", "").trim(), 8);
                byte[] data = in.readNBytes((int) size);
                in.readNBytes((int) ((512 - size % 512) % 512));
                if (entry.endsWith("package/package.json")) {
                    return new String(data, StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("No package/package.json");
    }

    private static String field(String json, String name) throws IOException {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!matcher.find()) {
            throw new IOException("No " + name + " in package.json");
        }
        return matcher.group(1);
    }

    private static String hex(String algorithm, byte[] content) throws Exception {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        return String.format("%0" + digest.getDigestLength() * 2 + "x", new BigInteger(1, digest.digest(content)));
    }
}
