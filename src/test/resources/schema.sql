create table category (cid int, name varchar(9));
create table item (id int, name varchar(9), category_id int, status char, created timestamp);
insert into category values (1, 'tool'), (2, 'food');
insert into item values (1, 'red pen', 1, '1', '2026-01-02 03:04:05'), (2, 'blue pen', 2, '1', null),
(3, 'old pen', 1, '0', null), (4, 'cup', 1, '1', null);
