/*
 * A stored rule: a text pattern to watch for, the color of its alert, and the time of its last
 * match.
 */
package org.brilero.notico.model;

import org.brilero.torch.annotation.Entity;
import org.brilero.torch.annotation.Id;
import org.brilero.torch.annotation.Ignore;

@Entity
public class NotificationRule {

   @Id
   public Long id;

   public String pattern = "";

   @Ignore
   static final int DEFAULT_COLOR = 0xFFE63535;

   public int color = DEFAULT_COLOR;

   public long time;

}
