// Stand-in for the spider SDK's empty spider (plug-in library piece).
package com.github.catvod.crawler;

public class SpiderNull extends Spider {
}
