// Stand-in for the unavailable stark.common.basic library (not served by any registry): a small working replacement with only the members this project calls.
package stark.common.basic.bean;

import java.io.Serializable;

/**
 * Common parent of the data beans.
 */
public class BaseBean implements Serializable {
}
