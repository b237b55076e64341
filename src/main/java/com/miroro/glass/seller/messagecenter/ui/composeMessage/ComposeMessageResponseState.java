/*
 * Two immutable response states, one for a product picker and one for a template picker, each
 * carrying a selected item position. Equality and hashing use only that position plus the exact
 * subclass, so a product pick at 2 never equals a template pick at 2.
 */
package com.miroro.glass.seller.messagecenter.ui.composeMessage;

import app.auth.compromised.BundleArgsChecker;

public abstract class ComposeMessageResponseState {

    public static final class ProductPickerResponseState extends ComposeMessageResponseState {
        public final int itemSelectedPos;

        public ProductPickerResponseState(int i) {
            this.itemSelectedPos = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductPickerResponseState)) {
                return false;
            }
            return this.itemSelectedPos == ((ProductPickerResponseState) obj).itemSelectedPos;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so position 5 hashes to 5, which stays in
            // line with equals.
            return Integer.hashCode(this.itemSelectedPos);
        }

        @Override
        public String toString() {
            // The helper receives the prefix builder, the position and the closing parenthesis to
            // build the text.
            return BundleArgsChecker.appendIntAndString(")", this.itemSelectedPos, new StringBuilder("ComposeMessageProductPickerResponseState(itemSelectedPos="));
        }
    }

    public static final class TemplatePickerResponseState extends ComposeMessageResponseState {
        public final int itemSelectedPos;

        public TemplatePickerResponseState(int i) {
            this.itemSelectedPos = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TemplatePickerResponseState)) {
                return false;
            }
            return this.itemSelectedPos == ((TemplatePickerResponseState) obj).itemSelectedPos;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.itemSelectedPos);
        }

        @Override
        public String toString() {
            return BundleArgsChecker.appendIntAndString(")", this.itemSelectedPos, new StringBuilder("ComposeMessageTemplatePickerResponseState(itemSelectedPos="));
        }
    }
}
