package app.loader;

import ig.m_2;

import kg.e0_2;

public interface Transformer {
    e0_2 transform(e0_2 resource, m_2 options);
}
