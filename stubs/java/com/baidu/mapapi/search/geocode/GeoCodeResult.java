// Stand-in for the Baidu search SDK (can't be had here): a forward geocode result (never produced).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
