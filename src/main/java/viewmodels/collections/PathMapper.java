/*
 * Function1 that returns the path of a collection entity, kept as one shared stateless instance.
 */
package viewmodels.collections;

import com.ralvovel.walltime.entities.collections.CollectionEntity;
import com.ralvovel.walltime.entities.collections.CollectionEventEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Maps a collection entity to its path.
 */
public final class PathMapper extends Lambda implements Function1 {
   public static final PathMapper $INSTANCE = new PathMapper();

   @Override
   public final Object invoke(Object value) {
      CollectionEntity it = (CollectionEntity) value;
      // Throws ClassCastException for any CollectionEntity that is not a CollectionEventEntity.
      return ((CollectionEventEntity)it).getPath();
   }

   public PathMapper() {
      super(1);
   }
}
