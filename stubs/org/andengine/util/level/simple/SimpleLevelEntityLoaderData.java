// Stand-in for AndEngine's SimpleLevelEntityLoaderData.
package org.andengine.util.level.simple;

public class SimpleLevelEntityLoaderData {
}
