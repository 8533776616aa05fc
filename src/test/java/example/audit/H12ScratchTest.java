package example.audit;

import java.awt.Component;
import javax.swing.JTextArea;
import javax.swing.JScrollPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdevimpl.audit.Gui;
import oracle.jdevimpl.audit.log.AuditLogPage;
import oracle.jdevimpl.audit.log.AuditTreeTable;

import org.junit.Test;

public class H12ScratchTest
{
    @Test
    public void explore() throws Exception
    {
        Ide.getIdeArgs().setCreateUI(true);
        SampleWorkspace sample = new SampleWorkspace();
        AuditManager manager = AuditManager.getAuditManager();
        Auditor auditor = manager.createAuditor();
        auditor.setProfile(manager.createProfile("test"));
        auditor.addUrl(URLFactory.newDirURL(sample.dir.toFile()), sample.project, sample.workspace);
        Context context = new Context(sample.workspace, sample.project);
        AuditModel model = Gui.edt(() -> manager.runShowLogPage(context, auditor, "sample", (t, e) -> e.printStackTrace()));
        Thread.sleep(3000);
        Gui.edt(() -> null);
        JTextArea text = (JTextArea) ((JScrollPane) LogManager.getLogManager().getMsgPage().getGUI()).getViewport().getView();
        System.out.println("MSG: " + text.getText());
        System.out.println("STATUS: " + Ide.getStatusBar().getText());
        for (LogPage p : LogManager.getLogManager().getPages())
        {
            System.out.println("PAGE " + p.getTitleName() + " " + p.getClass());
            if (p instanceof AuditLogPage)
            {
                AuditLogPage page = (AuditLogPage) p;
                AuditTreeTable table = page.getTable();
                Gui.run(table::expandAll);
                Gui.run(() ->
                {
                    for (int c = 0; c < table.getColumnCount(); c++)
                        System.out.print(table.getColumnName(c) + "|" + table.getColumnModel().getColumn(c).getHeaderValue() + "\t");
                    System.out.println();
                    for (int r = 0; r < table.getRowCount(); r++)
                    {
                        Object row = table.getValueAt(r, 0);
                        System.out.print(model.getLabel(row) + " icon=" + model.getIcon(row));
                        for (int c = 1; c < table.getColumnCount(); c++)
                            System.out.print("\t" + table.getValueAt(r, c));
                        System.out.println();
                    }
                    dump(page.getToolbar(), "");
                });
                javax.swing.AbstractButton b = Gui.find((java.awt.Container) page.getToolbar(), oracle.jdevimpl.audit.swing.MenuDropDownButton.class, x -> true);
                Gui.click(b);
                Thread.sleep(500);
                Gui.run(() -> {
                    for (java.awt.Window w : java.awt.Window.getWindows())
                        for (javax.swing.JTree t : Gui.all(w, javax.swing.JTree.class, x -> x.isShowing()))
                        {
                            for (int r = 0; r < t.getRowCount(); r++) t.expandRow(r);
                            for (int r = 0; r < t.getRowCount(); r++) System.out.println("TREE " + t.getClass().getName() + " " + t.getPathForRow(r).getLastPathComponent());
                        }
                });
            }
        }
    }

    static void dump(Component c, String indent)
    {
        String t = c instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) c).getText() + " tip=" + ((javax.swing.JComponent) c).getToolTipText() : "";
        System.out.println(indent + c.getClass().getName() + " " + t);
        if (c instanceof java.awt.Container)
            for (Component k : ((java.awt.Container) c).getComponents())
                dump(k, indent + "  ");
    }
}
