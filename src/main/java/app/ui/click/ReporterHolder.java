/*
 * Carries a reference to a SkipReporter and nothing else.
 */
package app.ui.click;

public class ReporterHolder {
    public final SkipReporter reporter;
    public ReporterHolder(SkipReporter reporter) { this.reporter = reporter; }
}
