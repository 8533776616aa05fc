package oracle.jdevimpl.audit.swing;

/**
 * Resource bundle class defining ENGLISH strings for DialogFactory
 */
public class DialogFactoryBundle_en
  extends DialogFactoryBundle {
}
