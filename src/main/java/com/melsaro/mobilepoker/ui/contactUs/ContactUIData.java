/*
 * Converts server ContactData records into recycler items that hold a contact's name, link and
 * image reference. Equality is based only on those three values.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;
import com.melsaro.mobilepoker.ui.common.recycler.RecyclerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactUIData extends RecyclerData {
    private final String contactName;
    private final String contactUrl;
    private final String contactImage;

    /**
     * The contact id is passed to the superclass, and the three display fields are copied as they
     * are.
     */
    protected ContactUIData(ContactData contactData) {
        super(contactData.getContactId());
        this.contactName = contactData.getContactName();
        this.contactUrl = contactData.getContactUrl();
        this.contactImage = contactData.getContactImage();
    }

    /**
     * Returns null, not an empty list, for a null input, so callers must handle both. Otherwise it
     * builds one item per contact in input order.
     */
    public static List<ContactUIData> create(List<ContactData> contacts) {
        if (contacts == null) {
            return null;
        }

        List<ContactUIData> contactUIData = new ArrayList<>();
        for (ContactData contactData : contacts) {
            contactUIData.add(new ContactUIData(contactData));
        }
        return contactUIData;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getContactImage() {
        return contactImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ContactUIData that = (ContactUIData) o;
        return Objects.equals(contactName, that.contactName)
                && Objects.equals(contactUrl, that.contactUrl)
                && Objects.equals(contactImage, that.contactImage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contactName, contactUrl, contactImage);
    }
}
