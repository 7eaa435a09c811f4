// Packed into the test spider jars as com.github.catvod.spider.Foo.
package app.spider.jars.contents;

/**
 * Empty on purpose; loading it as csp_Foo only checks that the class resolves and is a Spider.
 */
public class Foo extends com.github.catvod.crawler.Spider {
}
