package example.audit;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.TestHost;

/**
 * A workspace and project over a fresh copy of example/sample, and the audit of it as an extension
 * runs one.
 */
final class SampleWorkspace
{
    final Path dir;
    final Workspace workspace;
    final Project project;

    SampleWorkspace() throws IOException
    {
        TestHost.start();
        // The workspace and project files go in this temporary root, and the sample is copied into
        // its "sample" subfolder.
        Path root = Files.createTempDirectory("sample");
        dir = root.resolve("sample");
        Path from = Paths.get("example/sample");
        try (Stream<Path> paths = Files.walk(from))
        {
            // Files.walk visits each directory before its contents, so copying a directory creates
            // it empty before its files arrive. The first path is the source folder itself, which
            // relativizes to "" and becomes dir.
            for (Path path : (Iterable<Path>) paths::iterator)
            {
                Files.copy(path, dir.resolve(from.relativize(path).toString()));
            }
        }
        URL rootUrl = URLFactory.newDirURL(root.toFile());
        workspace = new Workspace(URLFactory.newURL(rootUrl, "app.jws"));
        // The project's file sits in the root, beside the workspace file; its content folder is
        // the copied sample.
        project = new Project(URLFactory.newURL(rootUrl, "p.jpr"), URLFactory.newDirURL(dir.toFile()));
        workspace.add(project);
        Ide.getWorkspaces().add(workspace);
    }

    URL url(String path)
    {
        return URLFactory.newURL(URLFactory.newDirURL(dir.toFile()), path);
    }

    /** Audits the sample folder with all enabled. */
    AuditModel audit(Auditor auditor)
    {
        return audit(auditor, AuditManager.getAuditManager().createProfile("test"));
    }

    /** Audits the sample folder into a new model with an auditor (a new default one if null) and a profile. */
    AuditModel audit(Auditor auditor, Profile profile)
    {
        return audit(auditor, profile, AuditManager.getAuditManager().createModel());
    }

    /** Audits the sample folder into a given model with an auditor (a new default one if null) and a profile. */
    AuditModel audit(Auditor auditor, Profile profile, AuditModel model)
    {
        AuditManager manager = AuditManager.getAuditManager();
        if (auditor == null)
        {
            auditor = manager.createAuditor();
        }
        auditor.setProfile(profile);
        auditor.addNode(workspace, null, workspace);
        // The model must also implement AuditListener, or this cast throws ClassCastException.
        auditor.addAuditListener((AuditListener) model);
        auditor.audit();
        return model;
    }

    /** The violations of a rule under a node of the model, depth first. */
    static List<Violation> violations(AuditModel model, Object node, String ruleId)
    {
        List<Violation> list = new ArrayList<>();
        Violation violation = model.getViolation(node);
        // Nodes without a violation give null. A matching node comes before its children in the
        // list, pre-order.
        if (violation != null && violation.getRule().id().equals(ruleId))
        {
            list.add(violation);
        }
        for (Object child : model.getChildren(node))
        {
            list.addAll(violations(model, child, ruleId));
        }
        return list;
    }
}
