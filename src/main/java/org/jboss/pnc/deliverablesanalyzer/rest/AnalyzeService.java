package org.jboss.pnc.deliverablesanalyzer.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;
import org.jboss.pnc.api.deliverablesanalyzer.dto.Artifact;
import org.jboss.pnc.api.deliverablesanalyzer.dto.Build;
import org.jboss.pnc.api.deliverablesanalyzer.dto.FinderResult;
import org.jboss.pnc.api.deliverablesanalyzer.dto.MavenArtifact;
import org.jboss.pnc.api.deliverablesanalyzer.dto.NPMArtifact;
import org.jboss.pnc.api.repositorydriver.dto.RepositoryArtifact;
import org.jboss.pnc.api.repositorydriver.dto.TargetRepository.RepositoryType;
import org.jboss.pnc.deliverablesanalyzer.model.FinderStatus;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runtime.ExecutorRecorder;

/**
 * Runs analyses in the background: fetches each deliverable archive, checksums its files and asks the build
 * system which builds made them.
 */
public class AnalyzeService {
    private static final Logger LOGGER = Logger.getLogger(AnalyzeService.class);

    private final AtomicLong ids = new AtomicLong();

    private final Map<Long, FinderStatus> statuses = new ConcurrentHashMap<>();

    private final Map<Long, CompletableFuture<List<FinderResult>>> results = new ConcurrentHashMap<>();

    private final HttpClient httpClient = HttpClient.newHttpClient();

    private final ObjectMapper objectMapper = new ObjectMapper();

    private final String buildSystemUrl = ConfigProvider.getConfig()
            .getValue("analyzer.build-system.url", String.class);

    public long analyze(List<String> urls) {
        long id = ids.incrementAndGet();
        FinderStatus status = new FinderStatus();
        statuses.put(id, status);
        results.put(id, CompletableFuture.supplyAsync(() -> find(id, urls, status), ExecutorRecorder.getCurrent())
                .whenComplete((result, throwable) -> status.done = true));
        LOGGER.infof("Analysis %d of %s started", id, urls);
        return id;
    }

    public FinderStatus getStatus(long id) {
        return statuses.get(id);
    }

    /** Waits for the analysis to finish; null when there is no analysis with this id. */
    public List<FinderResult> getResults(long id) {
        CompletableFuture<List<FinderResult>> result = results.get(id);
        return result == null ? null : result.join();
    }

    private List<FinderResult> find(long id, List<String> urls, FinderStatus status) {
        List<FinderResult> found = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            FinderResult result = new FinderResult();
            result.id = id + "-" + (i + 1);
            result.url = urls.get(i);
            find(result, i, urls.size(), status);
            found.add(result);
        }
        return found;
    }

    private void find(FinderResult result, int index, int count, FinderStatus status) {
        Path archive = null;
        try {
            archive = Files.createTempFile("deliverable", ".zip");
            try (InputStream in = new URL(result.url).openStream()) {
                Files.copy(in, archive, StandardCopyOption.REPLACE_EXISTING);
            }
            Map<String, Build> builds = new LinkedHashMap<>();
            try (ZipFile zip = new ZipFile(archive.toFile())) {
                List<? extends ZipEntry> entries = zip.stream().filter(entry -> !entry.isDirectory())
                        .collect(Collectors.toList());
                for (int i = 0; i < entries.size(); i++) {
                    Artifact file;
                    try (InputStream in = zip.getInputStream(entries.get(i))) {
                        file = checksum(entries.get(i).getName(), in);
                    }
                    RepositoryArtifact[] made = lookup(file.sha256);
                    if (made.length == 0) {
                        result.notFoundArtifacts.add(file);
                    } else {
                        builds.computeIfAbsent(made[0].buildId, buildId -> {
                            Build build = new Build();
                            build.id = buildId;
                            build.name = made[0].buildName;
                            return build;
                        }).artifacts.add(toArtifact(made[0], file));
                    }
                    status.percent = (int) ((index * 100L + 100L * (i + 1) / entries.size()) / count);
                }
            }
            result.builds.addAll(builds.values());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot analyze " + result.url + ": " + e, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } finally {
            if (archive != null) {
                archive.toFile().delete();
            }
        }
    }

    private RepositoryArtifact[] lookup(String sha256) throws IOException, InterruptedException {
        HttpResponse<byte[]> response = httpClient.send(
                HttpRequest.newBuilder(URI.create(buildSystemUrl + "/artifacts?sha256=" + sha256)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
        if (response.statusCode() != 200) {
            throw new IOException("Build system at " + buildSystemUrl + " answered " + response.statusCode());
        }
        return objectMapper.readValue(response.body(), RepositoryArtifact[].class);
    }

    private static Artifact toArtifact(RepositoryArtifact made, Artifact file) {
        String[] parts = made.identifier.split(":");
        Artifact artifact;
        if (made.targetRepository.repositoryType == RepositoryType.NPM) {
            NPMArtifact npm = new NPMArtifact();
            npm.name = made.identifier.substring(0, made.identifier.lastIndexOf(':'));
            npm.version = parts[parts.length - 1];
            artifact = npm;
        } else {
            MavenArtifact maven = new MavenArtifact();
            maven.groupId = parts[0];
            maven.artifactId = parts[1];
            maven.type = parts[2];
            maven.version = parts[3];
            maven.classifier = parts.length > 4 ? parts[4] : null;
            artifact = maven;
        }
        artifact.filename = file.filename;
        artifact.size = file.size;
        artifact.md5 = file.md5;
        artifact.sha1 = file.sha1;
        artifact.sha256 = file.sha256;
        return artifact;
    }

    private static Artifact checksum(String filename, InputStream in) throws IOException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            Artifact artifact = new Artifact();
            artifact.filename = filename;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; artifact.size += n) {
                md5.update(buffer, 0, n);
                sha1.update(buffer, 0, n);
                sha256.update(buffer, 0, n);
            }
            artifact.md5 = hex(md5);
            artifact.sha1 = hex(sha1);
            artifact.sha256 = hex(sha256);
            return artifact;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(MessageDigest digest) {
        return String.format("%0" + digest.getDigestLength() * 2 + "x", new BigInteger(1, digest.digest()));
    }
}
