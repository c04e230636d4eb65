// Stand-in for the web template library's form mode.
package es.aragon.web.wicket.template;

public enum FormMode {
	VIEW, EDIT;
}
