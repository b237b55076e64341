/*
 * Holds the contents of a new email: order number, subject, message, attachments and item details
 * (id, GTIN, product id, title).
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent and is left out of the request. The attachments list and each
 * element in it may also be null.
 */
public data class EmailInput(
  public val customerOrderNo: Optional<String?> = Optional.Absent,
  public val message: Optional<String?> = Optional.Absent,
  public val subject: Optional<String?> = Optional.Absent,
  public val attachments: Optional<List<AttachmentInput?>?> = Optional.Absent,
  public val itemId: Optional<String?> = Optional.Absent,
  public val gtin: Optional<String?> = Optional.Absent,
  public val productId: Optional<String?> = Optional.Absent,
  public val itemTitle: Optional<String?> = Optional.Absent,
)
