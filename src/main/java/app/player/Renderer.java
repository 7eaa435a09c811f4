/*
 * Renderer with a set of supported commands and replaceable selection parameters.
 */
package app.player;

import java.util.HashSet;
import java.util.Set;

import app.params.Parameters;
import app.params.ParametersBuilder;
import app.selector.Selector;

public class Renderer implements Capabilities, Selector {
    public final Set<Integer> commands = new HashSet<>();
    /**
     * Starts from builder defaults, all indices -1, until setParameters replaces the reference.
     */
    private Parameters parameters = new Parameters(new ParametersBuilder(null));
    @Override
    public boolean supports(int command) { return commands.contains(command); }
    @Override
    public Parameters getParameters() { return parameters; }
    @Override
    public void setParameters(Parameters parameters) { this.parameters = parameters; }
}
