// Stand-in for the media engine's codec scoring function (library piece), written from its callers.
package codec;

public interface ScoreFunction {
    int score(Object codecInfo);
}
