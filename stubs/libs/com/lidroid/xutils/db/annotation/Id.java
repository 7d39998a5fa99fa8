// Stand-in for xUtils 2.x @Id (not served by any registry): marks the primary key field of an
// entity and names its column; an int or long id is filled in by SQLite (autoincrement).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    /**
     * Required here, unlike xUtils, where it is optional.
     */
    String column();
}
