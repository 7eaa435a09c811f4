// Stand-in for the media engine's extractor output as an extractor is initialised with it (library piece).
package source;

public interface SourceOutput {
}
