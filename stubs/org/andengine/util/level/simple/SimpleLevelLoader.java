// Stand-in for AndEngine's SimpleLevelLoader.
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleLevelLoader {
	private HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<>();

	public SimpleLevelLoader(VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void registerEntityLoader(EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (String entityName : pEntityLoader.getEntityNames()) {
			mEntityLoaders.put(entityName, pEntityLoader);
		}
	}

	public void loadLevelFromAsset(AssetManager pAssetManager, String pAssetPath) {
		ArrayList<IEntity> parents = new ArrayList<>();
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) throws SAXException {
					IEntity parent = parents.isEmpty() ? null : parents.get(parents.size() - 1);
					IEntity entity;
					try {
						// Each element gets empty loader data; the constructor's buffer manager is
						// dropped, though AndEngine's loader data hands it to loaders.
						entity = mEntityLoaders.get(pQualifiedName).onLoadEntity(pQualifiedName, parent, pAttributes, new SimpleLevelEntityLoaderData());
					} catch (IOException e) {
						throw new SAXException(e);
					}
					if (parent != null) {
						parent.attachChild(entity);
					}
					parents.add(entity);
				}

				@Override
				public void endElement(String pUri, String pLocalName, String pQualifiedName) {
					parents.remove(parents.size() - 1);
				}
			});
		} catch (Exception e) {
			throw new IllegalArgumentException("Failed loading level: " + pAssetPath, e);
		}
	}
}
