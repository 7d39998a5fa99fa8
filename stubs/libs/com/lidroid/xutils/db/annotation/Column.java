// Stand-in for xUtils 2.x @Column (not served by any registry): names the column of an entity
// field; fields without it are kept in a column named like the field.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /**
     * Required here, unlike xUtils, where it is optional.
     */
    String column();
}
