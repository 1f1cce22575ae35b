// Stand-in for the Baidu search SDK (can't be had here): what every search result holds, its error
// code. The stand-in geocoder always answers, so its results carry NO_ERROR.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
